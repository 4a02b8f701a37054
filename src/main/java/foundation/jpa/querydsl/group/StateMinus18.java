/*
 * Holds a Minus opening an operand after Lt or LtEqual, since StateLt1 and StateLtEqual1 both
 * shift Minus into this state. Only the Minus is on its slice; what comes before belongs to the
 * state below. Repeated signs loop into new StateMinus18 instances. Every transition except
 * UnaryExpression matches the ones those two comparison states use, so a negated operand and a
 * plain one reach the same follow-up states for literals, identifiers, Object and LPar.
 */
package foundation.jpa.querydsl.group;

public class StateMinus18 extends StackState<foundation.rpg.common.symbols.Minus, State> {
    public StateMinus18(GroupFactory factory, foundation.rpg.common.symbols.Minus node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitUnaryExpression(com.querydsl.core.types.Expression symbol) {
        return new StateUnaryExpression32(getFactory(), symbol, this);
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
        return java.util.Arrays.asList(getNode());
    }
}
