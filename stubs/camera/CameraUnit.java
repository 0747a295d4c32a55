package camera;

import observable.ForegroundCandidate;

/**
 * CameraX's Camera2CameraImpl (a CameraInternal) under the name MultiHandler uses: its camera info and the
 * observable of its state.
 */
public class CameraUnit {
    public final CameraDetails info;
    public final ForegroundCandidate stateObservable;

    public CameraUnit(CameraDetails info, ForegroundCandidate stateObservable) {
        this.info = info;
        this.stateObservable = stateObservable;
    }
}
