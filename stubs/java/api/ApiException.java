package api;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException (the exception of z4.d_2). */
public class ApiException extends z4.d_2 {
    public ApiException(Status status) {
        super(status);
    }
}
