package com.quavoro.core.templates;

/**
 * Base of every result sent to Unity as JSON. m_error stays null on success.
 */
public class SA_Result {

    private SA_Error m_error;

    public SA_Result() {

    }

    public SA_Result(int code, String message) {
        m_error = new SA_Error(code, message);
    }

    public void setError(SA_Error error) {
        m_error = error;
    }
}
