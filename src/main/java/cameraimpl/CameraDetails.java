package cameraimpl;

import java.util.List;
import java.util.Set;

public final class CameraDetails {
    public Set features;
    // Each a Set of features run together; null when the camera could not be queried
    public List groups;
}
