/*
 * Follows a less-than-or-equal sign placed after an Expression and gathers the operand that comes
 * next. Literals, identifiers, LPar and Minus are shifted by building a new state chained to this
 * one. Expression, AdditiveExpression, MultiplicativeExpression, UnaryExpression, AtomicExpression
 * and Object come back through later states calling into this one, and each selects the state that
 * continues the parse. The stack slice is the Expression below plus the LtEqual itself.
 */
package foundation.jpa.querydsl.group;

public class StateLtEqual1 extends StackState<foundation.rpg.common.symbols.LtEqual, StackState<com.querydsl.core.types.Expression, ? extends State>> {
    public StateLtEqual1(GroupFactory factory, foundation.rpg.common.symbols.LtEqual node, StackState<com.querydsl.core.types.Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(com.querydsl.core.types.Expression symbol) {
        // This is the only transition that differs from StateLt1, which goes to StateExpression13
        // instead; every other symbol leads to the same target in both classes.
        return new StateExpression15(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(com.querydsl.core.types.Expression symbol) {
        return new StateAdditiveExpression9(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(com.querydsl.core.types.Expression symbol) {
        return new StateMultiplicativeExpression11(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(com.querydsl.core.types.Expression symbol) {
        return new StateUnaryExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
        return new StateMinus18(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(com.querydsl.core.types.Expression symbol) {
        return new StateAtomicExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(java.lang.Object symbol) {
        return new StateObject16(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(foundation.rpg.common.symbols.LPar symbol) {
        return new StateLPar20(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(java.lang.Double symbol) {
        return new StateDouble16(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(java.lang.Long symbol) {
        return new StateLong16(getFactory(), symbol, this);
    }

    @Override
    public State visitString(java.lang.String symbol) {
        return new StateString16(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(foundation.rpg.common.symbols.Identifier symbol) {
        return new StateIdentifier17(getFactory(), symbol, this);
    }

    public java.util.List<java.lang.Object> stack() {
        // The cast is unchecked for the type argument, but the constructor accepts only an
        // Expression-holding StackState, so prev0's node is the Expression pushed before the
        // operator, and it is listed first.
        StackState<com.querydsl.core.types.Expression, ? extends State> prev0 = (StackState<com.querydsl.core.types.Expression, ? extends State>) getPrev();
        return java.util.Arrays.asList(prev0.getNode(), getNode());
    }
}
