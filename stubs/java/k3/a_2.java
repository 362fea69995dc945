// Stand-in for the Firebase analytics connector's listener type; it has no members.
package k3;

public interface a_2 {
}
