/*
 * Holds a Minus that follows an Expression and waits for the operand on its right, so its stack
 * slice has two entries, the Expression below and this Minus. Terminals are shifted onto new
 * states chained to this one. The nonterminal visits are the return points used when later states
 * hand their results back.
 */
package foundation.jpa.querydsl.group;

public class StateMinus2 extends StackState<foundation.rpg.common.symbols.Minus, StackState<com.querydsl.core.types.Expression, ? extends State>> {
    public StateMinus2(GroupFactory factory, foundation.rpg.common.symbols.Minus node, StackState<com.querydsl.core.types.Expression, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitMultiplicativeExpression(com.querydsl.core.types.Expression symbol) {
        return new StateMultiplicativeExpression5(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(com.querydsl.core.types.Expression symbol) {
        return new StateUnaryExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(foundation.rpg.common.symbols.Minus symbol) {
        // A second Minus goes to StateMinus1, which holds no Expression below it, so after this
        // Minus the next sign opens a fresh operand. From there on, literals, identifiers and LPar
        // reach the same states as under StateMinus1.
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
        // The cast relies on the constructor's parameter type; the list gives that Expression
        // first and the Minus second, matching the order in which they were pushed.
        StackState<com.querydsl.core.types.Expression, ? extends State> prev0 = (StackState<com.querydsl.core.types.Expression, ? extends State>) getPrev();
        return java.util.Arrays.asList(prev0.getNode(), getNode());
    }
}
