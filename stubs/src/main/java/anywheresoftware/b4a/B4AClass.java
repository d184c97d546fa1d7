// Stand-in for the runtime's class base: every generated class (form or class module) extends ImplB4AClass.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        /** The component's BA, set by the generated innerInitialize. */
        public BA ba;

        @Override
        public BA getBA() {
            return ba;
        }

        @Override
        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
