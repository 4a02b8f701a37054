/*
 * Holds a Minus that appears after an Expression, so its stack slice is that Expression and the
 * Minus. It accepts the operand that follows: a MultiplicativeExpression moves on to
 * StateMultiplicativeExpression19, while terminals start a new state chained to this one. A second
 * Minus here goes to StateMinus4, not to another state of this kind, so in a - -2 the second sign
 * starts a fresh operand.
 */
package foundation.jpa.querydsl.group;

public class StateMinus11 extends StackState<foundation.rpg.common.symbols.Minus, StackState<com.querydsl.core.types.Expression, ? extends State>> {
    public StateMinus11(GroupFactory factory, foundation.rpg.common.symbols.Minus node, StackState<com.querydsl.core.types.Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpression(com.querydsl.core.types.Expression symbol) {
        // MultiplicativeExpression is the widest operand with an override here; there is no
        // visitAdditiveExpression, so an AdditiveExpression arriving at this state is not handled
        // by this class.
        return new StateMultiplicativeExpression19(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(com.querydsl.core.types.Expression symbol) {
        return new StateUnaryExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
        return new StateMinus4(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(com.querydsl.core.types.Expression symbol) {
        return new StateAtomicExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(java.lang.Object symbol) {
        return new StateObject3(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
        return new StateLPar3(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(java.lang.Double symbol) {
        return new StateDouble3(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(java.lang.Long symbol) {
        // A Long goes to StateLong3, which resolves it on the first lookahead and calls
        // visitObject back on this state.
        return new StateLong3(getFactory(), symbol, this);
    }

    @Override
    public State visitString(java.lang.String symbol) {
        return new StateString3(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
        return new StateIdentifier3(getFactory(), symbol, this);
    }

    public java.util.List<java.lang.Object> stack() {
        StackState<com.querydsl.core.types.Expression, ? extends State> prev0 = (StackState<com.querydsl.core.types.Expression, ? extends State>) getPrev();
        return java.util.Arrays.asList(prev0.getNode(), getNode());
    }
}
