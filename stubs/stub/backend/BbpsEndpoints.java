// Part of the stand-in for the app's backend server (not the real server).
// Serves utility bill payment (BBPS): states, categories and billers, biller parameters, bill fetch and bill payment.
// Empty for now: its endpoints are written later, each registered here with server.route(path, form -> reply).
package stub.backend;

final class BbpsEndpoints {
  private BbpsEndpoints() {
  }

  static void register(BackendServer server) {
  }
}
