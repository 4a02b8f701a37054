/*
 * Follows a less-than sign that came after an Expression and collects the operand that comes after
 * it. Terminal symbols such as Minus, LPar, literals and identifiers push a new state built on
 * this one. Expression-like symbols arrive when a later state resolves its content and hands the
 * result back here, and each moves to the state that expects the next part. The shared states it
 * builds on, such as StateMinus18 and StateLong16, are the same ones StateLtEqual1 uses.
 */
package foundation.jpa.querydsl.group;

/**
 * The second type argument fixes the state below as one holding an Expression, which is what lets
 * stack() cast getPrev().
 */
public class StateLt1 extends StackState<foundation.rpg.common.symbols.Lt, StackState<com.querydsl.core.types.Expression, ? extends State>> {
    public StateLt1(GroupFactory factory, foundation.rpg.common.symbols.Lt node, StackState<com.querydsl.core.types.Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitExpression(com.querydsl.core.types.Expression symbol) {
        // Only visitExpression leads to a state specific to Lt; the other targets are shared with
        // StateLtEqual1.
        return new StateExpression13(getFactory(), symbol, this);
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
        StackState<com.querydsl.core.types.Expression, ? extends State> prev0 = (StackState<com.querydsl.core.types.Expression, ? extends State>) getPrev();
        return java.util.Arrays.asList(prev0.getNode(), getNode());
    }
}
