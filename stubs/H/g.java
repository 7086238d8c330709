// Stand-in for datatransport's TransportScheduleCallback (renamed).
package H;

public interface g {
    void b(Exception error);
}
