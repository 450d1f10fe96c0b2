/*
 * Extends AN_TaskResult with an AN_LinkedObject that carries a result object back to the caller.
 * Which constructor runs depends on the static type of the argument. For example, sendSignInResult
 * passes an ApiException and gets the status-code constructor, while AN_GMSUtils catches a plain
 * Exception and gets FillErrorFromException.
 */
package com.quavoro.gms.common;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.tasks.Task;
import com.quavoro.core.templates.AN_LinkedObject;

public class AN_LinkedObjectResult extends AN_TaskResult {


    private AN_LinkedObject m_linkedObject;


    public AN_LinkedObjectResult(Object obj) {
        m_linkedObject = new AN_LinkedObject(obj);
    }


    public AN_LinkedObjectResult(Task task) {
        super(task);
        if (task.isSuccessful()) {
            Object obj = task.getResult();
            // Some results come wrapped in AnnotatedData; this unwraps them, so the link points at
            // the data itself rather than its wrapper.
            if (AnnotatedData.class.isInstance(obj)) {
                obj = ((AnnotatedData) obj).get();
            }
            m_linkedObject = new AN_LinkedObject(obj);

        }
    }


    public AN_LinkedObjectResult(Exception error) {
        FillErrorFromException(error);

    }


    public AN_LinkedObjectResult(ApiException error) {
        super(error.getStatusCode(), CommonStatusCodes.getStatusCodeString(error.getStatusCode()));
    }
}
