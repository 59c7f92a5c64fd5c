package unnamed;

/** The entry that stands at the end of a list's records while more pages are to come. */
public class ActionEntry extends ActionRecord {
}
