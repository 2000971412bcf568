// Working replacement for PermissionsDispatcher's runtime (not served), under the name the app
// calls: the request a rationale may proceed with.
package c.a;

public interface a_2 {
    /** Proceeds with the permission request. */
    void a();
}
