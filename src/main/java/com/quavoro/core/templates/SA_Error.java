/*
 * Error carried in a result; Gson writes m_code and m_message.
 */
package com.quavoro.core.templates;

public class SA_Error {

    private int m_code;
    private String m_message;

    public SA_Error(int code, String message) {
        m_code = code;
        m_message = message;
    }
}
