/*
 * Holds a Minus placed after an Expression, so its slice is that Expression followed by the Minus,
 * and routes whatever comes next. Shifted terminals, including a further Minus sent to
 * StateMinus14, build states chained to this one. The expression-level visits are where results
 * from those states come back. It has the same shape as StateMinus11 and StateMinus2 but leads to
 * its own family of states, such as StateLong12 and StateIdentifier13, which StateMinus14 also
 * uses.
 */
package foundation.jpa.querydsl.group;

public class StateMinus31 extends StackState<foundation.rpg.common.symbols.Minus, StackState<com.querydsl.core.types.Expression, ? extends State>> {
    public StateMinus31(GroupFactory factory, foundation.rpg.common.symbols.Minus node, StackState<com.querydsl.core.types.Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpression(com.querydsl.core.types.Expression symbol) {
        // MultiplicativeExpression is the widest operand with an override here; unlike StateLt1
        // there is no visitExpression or visitAdditiveExpression, so those symbols are not handled
        // by this class.
        return new StateMultiplicativeExpression26(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(com.querydsl.core.types.Expression symbol) {
        return new StateUnaryExpression12(getFactory(), symbol, this);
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
        StackState<com.querydsl.core.types.Expression, ? extends State> prev0 = (StackState<com.querydsl.core.types.Expression, ? extends State>) getPrev();
        return java.util.Arrays.asList(prev0.getNode(), getNode());
    }
}
