package androidx.lifecycle;

/** Stand-in for AndroidX ViewModel: state kept by ViewModelProvider for its owner. */
public abstract class ViewModel {
}
