package va;

/** Stand-in: the showcase library's step view under its obfuscated name; app.showcase.TutorialShowcase is it. */
public interface e_2 {
}
