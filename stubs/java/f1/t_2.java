// Stand-in for the ad SDK's paid event listener (Google Mobile Ads): a(value in micros, currency).
package f1;

public interface t_2 {
    void a(long valueMicros, String currencyCode);
}
