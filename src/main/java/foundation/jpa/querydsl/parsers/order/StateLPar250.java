/*
 * Holds one parser state entered when an opening parenthesis is shifted directly above a Token
 * state, keeping the LPar as its node and that Token state as its parent. Each visit method is one
 * transition: it wraps the visited symbol or value in a new successor state whose parent is this
 * object, so the parent links form the parse stack. The stack method reads back the top two
 * entries of that chain.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The first type argument fixes this state's node as an LPar, and the second requires the state
 * beneath it to hold a Token.
 */
public class StateLPar250 extends StackState<LPar, StackState<Token, ? extends State>>  {

    /**
     * The parent must be the Token state that was on top when the parenthesis arrived, because
     * stack() casts getPrev() back to that type.
     */
    public StateLPar250(OrderRules facade, LPar symbol, StackState<Token, ? extends State> parent) {
        super(facade, symbol, parent);
    }

    @Override
    public State visitExpressionOfAny(Expression<?> any) {
        // A complete expression inside the parenthesis moves to StateExpressionOfAny99 with this
        // state as its parent, so the LPar and the Token below it stay on the chain beneath the
        // expression.
        return new StateExpressionOfAny99(getFactory(), any, this);
    }

    @Override
    public State visitCase(Case case_) {
        return new StateCase3(getFactory(), case_, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> any) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), any, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> any) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), any, this);
    }

    @Override
    public State visitNot(Not not) {
        return new StateNot4(getFactory(), not, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> any) {
        return new StateRelationalExpressionOfAny3(getFactory(), any, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> any) {
        return new StateAdditiveExpressionOfAny3(getFactory(), any, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> any) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), any, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> any) {
        return new StateUnaryExpressionOfAny4(getFactory(), any, this);
    }

    @Override
    public State visitMinus(Minus minus) {
        return new StateMinus5(getFactory(), minus, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> any) {
        return new StateAtomicExpressionOfAny4(getFactory(), any, this);
    }

    @Override
    public State visitLPar(LPar lPar) {
        // A further opening parenthesis starts a nested group in StateLPar5, and each extra level
        // of nesting adds one state to the parent chain.
        return new StateLPar5(getFactory(), lPar, this);
    }

    @Override
    public State visitIdentifier(Identifier identifier) {
        return new StateIdentifier4(getFactory(), identifier, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("count") Token token) {
        return new StateToken$$$$$$4(getFactory(), token, this);
    }

    @Override
    public State visitToken$$$$$$$(@Named("sum") Token token) {
        return new StateToken$$$$$$$4(getFactory(), token, this);
    }

    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token token) {
        return new StateToken$$$$$$$$4(getFactory(), token, this);
    }

    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token token) {
        return new StateToken$$$$$$$$$4(getFactory(), token, this);
    }

    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token token) {
        return new StateToken$$$$$$$$$$4(getFactory(), token, this);
    }

    @Override
    public State visitObject(Object object) {
        return new StateObject4(getFactory(), object, this);
    }

    @Override
    public State visitDouble(Double double_) {
        return new StateDouble4(getFactory(), double_, this);
    }

    @Override
    public State visitLong(Long long_) {
        return new StateLong4(getFactory(), long_, this);
    }

    @Override
    public State visitString(String string) {
        return new StateString4(getFactory(), string, this);
    }

    @Override
    public State visitTrue(True true_) {
        return new StateTrue4(getFactory(), true_, this);
    }

    @Override
    public State visitFalse(False false_) {
        return new StateFalse4(getFactory(), false_, this);
    }

    /**
     * Returns the top two stack entries, oldest first: the parent Token state's node, then this
     * LPar, giving for example [token, lPar].
     */
    public List<Object> stack() {
        StackState<Token, ? extends State> lastEnter =
            (StackState<Token, ? extends State>) getPrev();
        return Arrays.asList(new Object[]{lastEnter.getNode(), getNode()});
    }
}
