package unnamed;

/** How a list page's adapter shows its rows; the plain list takes the defaults. */
public class AdapterConfig {
}
