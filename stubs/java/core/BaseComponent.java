package core;

/** Stand-in for a Play services client base class. */
public abstract class BaseComponent {
}
