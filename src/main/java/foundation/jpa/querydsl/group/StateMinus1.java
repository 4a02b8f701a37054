/*
 * Holds a Minus with no Expression below it on its stack slice and waits for the operand it
 * applies to. A further Minus loops into a fresh StateMinus1, so an input such as - - 4 stacks two
 * of these states, each chained to the one before. Literals, identifiers and LPar push their own
 * states. A UnaryExpression or AtomicExpression handed back afterwards returns here to pick the
 * next state.
 */
package foundation.jpa.querydsl.group;

public class StateMinus1 extends StackState<foundation.rpg.common.symbols.Minus, State> {
    public StateMinus1(GroupFactory factory, foundation.rpg.common.symbols.Minus node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpression(com.querydsl.core.types.Expression symbol) {
        return new StateUnaryExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
        // A new instance is made for each Minus, so each sign keeps its own node.
        return new StateMinus1(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(com.querydsl.core.types.Expression symbol) {
        return new StateAtomicExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(java.lang.Object symbol) {
        return new StateObject1(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
        return new StateLPar1(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(java.lang.Double symbol) {
        return new StateDouble1(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(java.lang.Long symbol) {
        return new StateLong1(getFactory(), symbol, this);
    }

    @Override
    public State visitString(java.lang.String symbol) {
        return new StateString1(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
        return new StateIdentifier1(getFactory(), symbol, this);
    }

    public java.util.List<java.lang.Object> stack() {
        return java.util.Arrays.asList(getNode());
    }
}
