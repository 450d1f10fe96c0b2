/*
 * Base result for Play services tasks. A failed task sets an SA_Error, and a successful one leaves
 * no error set.
 */
package com.quavoro.gms.common;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.quavoro.core.templates.SA_Error;
import com.quavoro.core.templates.SA_Result;

public class AN_TaskResult extends SA_Result {

    public AN_TaskResult() {

    }

    public AN_TaskResult(Task data) {
        if (!data.isSuccessful()) {
            FillErrorFromException(data.getException());
        }
    }

    public AN_TaskResult(int error, String description) {
        super(error, description);
    }

    /**
     * Maps an exception to an error code. An ApiException keeps its own status code and message,
     * and any other exception gets code 2 with its localized message. A null exception gets code 1
     * with "Unknown Exception"; this happens, for example, with a cancelled task, which is
     * unsuccessful but has no exception.
     */
    protected void FillErrorFromException(Exception exception)  {
        SA_Error error = null;
        if (exception != null) {
            if (ApiException.class.isInstance(exception)) {
                ApiException apiException = (ApiException) exception;
                error = new SA_Error(apiException.getStatusCode(), apiException.getMessage());
            } else {
                error = new SA_Error(2, exception.getLocalizedMessage());
            }
        } else {
            error = new SA_Error(1, "Unknown Exception");
        }
        setError(error);
    }
}
