package listing;

/**
 * The picture selector's item-preview listener (maker's picselect module, renamed library-side interface) under
 * the name CallbackHandler implements: a tap on the preview area of the item at position, with that item.
 */
public interface ViewPresenter {
    void onPreviewItemClick(int position, Object item);
}
