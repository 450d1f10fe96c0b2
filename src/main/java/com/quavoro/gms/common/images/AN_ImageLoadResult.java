/*
 * Result object that carries either a Base64-encoded image string or, through SA_Result, an error
 * code and message.
 */
package com.quavoro.gms.common.images;

import com.quavoro.core.templates.SA_Result;

public class AN_ImageLoadResult extends SA_Result {

    public String m_imageBase64;


    public AN_ImageLoadResult(String imageBase64) {
        m_imageBase64 = imageBase64;
    }


    public AN_ImageLoadResult(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
