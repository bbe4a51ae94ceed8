// Stand-in for epMedia (VideoHandle, not served by any registry): progress and result of an EpEditor call, off the main thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
