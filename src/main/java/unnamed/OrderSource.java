package unnamed;

/** Where an order list gets its next page from, when its last row shows. */
public interface OrderSource extends LoadMoreCallback {
}
