package shared;

/** Stand-in for the measurement SDK's consent sources, each with the code it is written as. */
public enum ConsentValue {
    UNSET('-'), TCF('t'), API('a'), MANIFEST('m'), INITIALIZATION('i');

    public final char code;

    ConsentValue(char code) {
        this.code = code;
    }
}
