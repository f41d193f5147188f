// Part of the stand-in for the app's backend server (not the real server).
// Serves AEPS cash services: banks, charges, withdrawal, mini statement, balance enquiry, Aadhaar Pay and settlement/payout.
// Empty for now: its endpoints are written later, each registered here with server.route(path, form -> reply).
package stub.backend;

final class AepsEndpoints {
  private AepsEndpoints() {
  }

  static void register(BackendServer server) {
  }
}
