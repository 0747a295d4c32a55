package usecase;

/**
 * CameraX's SurfaceRequest.TransformationInfo under the name MultiHandler uses: the crop and rotation of a surface
 * request once known. The callers only pass it through.
 */
public class ResolutionInfo {
}
