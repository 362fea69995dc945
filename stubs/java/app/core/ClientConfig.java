// Stand-in for a library client's configuration.
package app.core;

public class ClientConfig {
}
