// Part of the stand-in for the app's backend server (not the real server).
// Serves mobile and DTH recharge: operators by number prefix, plans (roffer, roffernumber, Dthinfo), PIN check and the recharge itself.
// Empty for now: its endpoints are written later, each registered here with server.route(path, form -> reply).
package stub.backend;

final class RechargeEndpoints {
  private RechargeEndpoints() {
  }

  static void register(BackendServer server) {
  }
}
