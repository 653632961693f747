// Stand-in (renamed library API): kotlin's FunctionReferenceImpl under its R8 name; the constructor takes the flags before owner, receiver, name and signature.
package kotlin.jvm.internal;

public class k_2 extends FunctionReferenceImpl {
    public k_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
