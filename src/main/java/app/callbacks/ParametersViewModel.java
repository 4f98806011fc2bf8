package app.callbacks;

public class ParametersViewModel extends androidx.lifecycle.v0_2 {
    /**
     * Starts as an empty string. ReceiveResultTask replaces it only with non-null results.
     */
    public String parameters = "";
}
