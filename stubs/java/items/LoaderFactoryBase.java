package items;

/** Stand-in for FastAdapter's item base under its other name: all members are in h9.a_2. */
public abstract class LoaderFactoryBase extends h9.a_2 {
}
