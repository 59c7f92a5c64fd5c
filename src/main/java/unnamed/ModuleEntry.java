package unnamed;

/** The entry that stands at the end of a list's image items while more pages are to come. */
public class ModuleEntry {
}
