package d5;

/** Stand-in for a Play services client (merged library code only). */
public class d_2 extends b5.e_2 {
}
