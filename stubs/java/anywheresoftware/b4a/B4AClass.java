// Stand-in for the Basic4Android runtime's B4AClass: base of the app's class modules (geral, cript, bancomysql, httpjob, nb6, fileprovider).
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getActivityBA() {
			return ba == null ? null : ba.getActivityBA();
		}
	}
}
