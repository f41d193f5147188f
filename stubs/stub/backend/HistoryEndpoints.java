// Part of the stand-in for the app's backend server (not the real server).
// Serves transaction history: the list of recorded transactions and a transaction's detail.
// Empty for now: its endpoints are written later, each registered here with server.route(path, form -> reply).
package stub.backend;

final class HistoryEndpoints {
  private HistoryEndpoints() {
  }

  static void register(BackendServer server) {
  }
}
