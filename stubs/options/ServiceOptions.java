// Stand-in for a Google Analytics for Firebase internal (renamed): the upload service's options, as
// a type only.
package options;

public class ServiceOptions {
}
