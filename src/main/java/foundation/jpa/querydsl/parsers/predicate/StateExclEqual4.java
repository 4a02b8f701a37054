/*
 * Parser state reached after an expression has been followed by an ExclEqual symbol, waiting for
 * the operand on its right. Each visit method shifts the incoming symbol, or a value already
 * reduced at some expression level, by wrapping it in a new state whose predecessor is this one.
 * The states therefore form a linked stack that later reductions walk back through getPrev. The
 * factory is handed unchanged to every successor, and symbols not overridden here go to the
 * inherited visit methods.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateExclEqual4 extends StackState<ExclEqual, StackState<Expression<?>, ? extends State>> {

    /**
     * prev must be the state holding the left operand; stack() reads its node through this typed
     * link without a cast.
     */
    public StateExclEqual4(QueryRules factory, ExclEqual node, StackState<Expression<?>, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny82(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny89(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        // A minus at this point comes before any operand, so it is shifted as a prefix sign.
        return new StateMinus135(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny109(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar171(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier113(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named ("count") Token symbol) {
        return new StateToken$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named ("sum") Token symbol) {
        return new StateToken$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named ("avg") Token symbol) {
        return new StateToken$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named ("min") Token symbol) {
        return new StateToken$$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named ("max") Token symbol) {
        return new StateToken$$$$$109(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        // Object, Double, Long and String values and the True and False symbols are shifted the
        // same way, one state class per type.
        return new StateObject109(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble109(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong109(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString109(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue109(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse109(getFactory(), symbol, this);
    }

    // Symbols held on the parse stack for this state, oldest first.
    public List<Object> stack() {
        // The left operand lies one state down; Arrays.asList returns a fixed-size list of the two
        // nodes, left operand first, then the ExclEqual symbol.
        final StackState<Expression<?>, ? extends State> left = getPrev();
        return Arrays.asList(left.getNode(), getNode());
    }
}
