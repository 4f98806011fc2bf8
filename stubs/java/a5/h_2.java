package a5;

/** Stand-in for a Mobile Ads SDK callback interface that the merged CompositeHandler declares (type only). */
public interface h_2 {
}
