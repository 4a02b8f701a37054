/*
 * Parser stack entry for an Or that follows a BooleanExpression entry. It reduces nothing. Every
 * handler shifts or takes a goto: a reduced nonterminal (logical-and, relational, expression,
 * additive, multiplicative, unary or atomic) or a terminal (Not, Minus, LPar, Object, Double,
 * Long, String, Identifier) is pushed as a new entry with this one as its predecessor. The
 * reductions that later combine the left operand, the Or and the right operand happen in states
 * above this entry.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type ties this entry to a BooleanExpression directly below it, which is the left
 * operand stack() reads.
 */
public class StateOr1 extends StackState<Or, StackState<BooleanExpression, ? extends State>> {

    public StateOr1(GroupFactory factory, Or node, StackState<BooleanExpression,? extends State> prev) {
        super(factory, node, prev);
    }


    

    /**
     * When the right side has been reduced to a logical-and expression, the entry for the whole
     * or-expression is pushed here.
     */
    @Override
    public State visitLogicalAndBooleanExpression(BooleanExpression symbol) {
        return new StateLogicalAndBooleanExpression3(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalBooleanExpression(BooleanExpression symbol) {
        return new StateRelationalBooleanExpression1(getFactory(), symbol, this);
    }

    /**
     * A leading Not starts a negated right operand.
     */
    @Override
    public State visitNot(Not symbol) {
      return new StateNot1(getFactory(), symbol, this);
    }
    
    

    @Override
    public State visitExpression(Expression symbol) {
      return new StateExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
      return new StateAdditiveExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
      return new StateMultiplicativeExpression2(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
      return new StateUnaryExpression3(getFactory(), symbol, this);
    }

    /**
     * A leading Minus starts a unary negative operand. It goes to StateMinus4, the same target as
     * in StatePlus2.
     */
    @Override
    public State visitMinus(Minus symbol) {
      return new StateMinus4(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
      return new StateAtomicExpression3(getFactory(), symbol, this);
    }

    /**
     * An object after Or goes to StateObject3, whose lookahead includes Or and And, so chains such
     * as a or b or c keep reducing.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject3(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar3(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble3(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong3(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString3(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier3(getFactory(), symbol, this);
    }

    /**
     * Gives [left BooleanExpression, Or], bottom to top.
     */
    public List<Object> stack() {
        final StackState<BooleanExpression,? extends State> operandState = getPrev();
        return Arrays.asList(operandState.getNode(), getNode());
    }


    
    
}
