/** Stand-in for vimeoextractor: the result of fetchVideoWithURL, called on a background thread. */
package vimeoextractor;

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
