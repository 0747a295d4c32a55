package androidx.lifecycle;

/**
 * androidx.lifecycle's MutableLiveData under the obfuscated name MultiHandler uses (CameraX PreviewView's stream
 * state); getValue is lifecycle's.
 */
public class y_2 extends MutableLiveData<Object> {
}
