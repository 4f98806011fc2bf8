/*
 * Holds the parameters string that ReceiveResultTask stores; as a ViewModel it survives
 * configuration changes, and it starts empty.
 */
package app.callbacks;

public class ParametersViewModel extends androidx.lifecycle.ViewModel {
    public String parameters = "";
}
