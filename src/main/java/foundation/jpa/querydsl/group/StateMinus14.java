/*
 * Holds a Minus with no Expression beneath it in its slice. StateMinus31 creates it when a second
 * Minus follows a binary one, and it then waits for the operand the sign applies to. Each further
 * Minus builds another StateMinus14 on top of this one, so a run of signs becomes a chain of equal
 * states. Terminals push states chained here. A UnaryExpression or AtomicExpression handed back to
 * this state moves on to StateUnaryExpression29 or StateAtomicExpression12.
 */
package foundation.jpa.querydsl.group;

public class StateMinus14 extends StackState<foundation.rpg.common.symbols.Minus, State> {
    public StateMinus14(GroupFactory factory, foundation.rpg.common.symbols.Minus node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpression(com.querydsl.core.types.Expression symbol) {
        return new StateUnaryExpression29(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(com.querydsl.core.types.Expression symbol) {
        return new StateAtomicExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(java.lang.Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
        return new StateLPar15(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(java.lang.Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(java.lang.Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(java.lang.String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    public java.util.List<java.lang.Object> stack() {
        return java.util.Arrays.asList(getNode());
    }
}
