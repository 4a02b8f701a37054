/*
 * Parser state for a left parenthesis pushed on top of a state holding an Identifier, where a
 * comma-separated list of expressions is expected. The constructor's prev type fixes that
 * Identifier state beneath, and stack() relies on it to report both symbols. Each visit method
 * pushes a successor with this state as prev. List-level symbols lead to the list states, and
 * expression-level symbols lead to the operand states. A right parenthesis that arrives at once
 * first produces the list for zero expressions, then is forwarded to the state that list leads to.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar6 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    public StateLPar6(OrderRules factory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * With nothing between the parentheses, the list rule must be reduced before the RPar is
     * handled. The RPar is then consumed by StateCommaSeparatedListOfExpressionOfAny1, the state
     * that follows a complete list, and not by this state.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {

        // CommaSeparated.Rules.is() takes no symbols, which matches the zero expressions read
        // since the parenthesis. The call also performs the goto and returns the new list state.
        State state = visitCommaSeparatedListOfExpressionOfAny(
            CommaSeparated.Rules.is()
        );
        // Any UnexpectedInputException thrown by the list state propagates to the caller
        // unchanged.
        return state.visitRPar(symbol);
    }


    /**
     * This goto target serves both a list built from expressions and the zero-expression case
     * taken from visitRPar.
     */
    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol){
        return new StateCommaSeparatedListOfExpressionOfAny1( getFactory(), symbol, this );
    }
    /**
     * A non-empty list lands in StateCommaSeparatedNonEmptyListOfExpressionOfAny1, the same
     * successor StateLPar61 uses.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol){
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1( getFactory(), symbol, this );
    }
    /**
     * The operand transitions from here down match StateLPar61 one for one, so both list contexts
     * share their expression states.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol){
        return new StateExpressionOfAny10( getFactory(), symbol, this );
    }
    @Override
    public State visitCase(Case symbol){
        return new StateCase10( getFactory(), symbol, this );
    }
    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol){
        return new StateLogicalOrExpressionOfAny10( getFactory(), symbol, this );
    }
    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol){
        return new StateLogicalAndExpressionOfAny11( getFactory(), symbol, this );
    }
    @Override
    public State visitNot(Not symbol){
        return new StateNot14( getFactory(), symbol, this );
    }
    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol){
        return new StateRelationalExpressionOfAny12( getFactory(), symbol, this );
    }
    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol){
        return new StateAdditiveExpressionOfAny19( getFactory(), symbol, this );
    }
    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol){
        return new StateMultiplicativeExpressionOfAny21( getFactory(), symbol, this );
    }
    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol){
        return new StateUnaryExpressionOfAny27( getFactory(), symbol, this );
    }
    @Override
    public State visitMinus(Minus symbol){
        return new StateMinus30( getFactory(), symbol, this );
    }
    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol){
        return new StateAtomicExpressionOfAny27( getFactory(), symbol, this );
    }
    /**
     * A nested parenthesis inside the list goes to StateLPar49, the same state StateLPar61 uses.
     */
    @Override
    public State visitLPar(LPar symbol){
        return new StateLPar49( getFactory(), symbol, this );
    }
    @Override
    public State visitIdentifier(Identifier symbol){
        return new StateIdentifier28( getFactory(), symbol, this );
    }
    /**
     * The keyword tokens count, sum, avg, min and max each get a separate successor state.
     */
    @Override
    public State visitToken$$$$$$(@Named("count") Token symbol){
        return new StateToken$$$$$$27( getFactory(), symbol, this );
    }
    @Override
    public State visitToken$$$$$$$(@Named("sum") Token symbol){
        return new StateToken$$$$$$$27( getFactory(), symbol, this );
    }
    @Override
    public State visitToken$$$$$$$$(@Named("avg") Token symbol){
        return new StateToken$$$$$$$$27( getFactory(), symbol, this );
    }
    @Override
    public State visitToken$$$$$$$$$(@Named("min") Token symbol){
        return new StateToken$$$$$$$$$27( getFactory(), symbol, this );
    }
    @Override
    public State visitToken$$$$$$$$$$(@Named("max") Token symbol){
        return new StateToken$$$$$$$$$$27( getFactory(), symbol, this );
    }
    /**
     * Literal values are pushed in their own states, as with the other operands.
     */
    @Override
    public State visitObject(Object symbol){
        return new StateObject27( getFactory(), symbol, this );
    }
    @Override
    public State visitDouble(Double symbol){
        return new StateDouble27( getFactory(), symbol, this );
    }
    @Override
    public State visitLong(Long symbol){
        return new StateLong27( getFactory(), symbol, this );
    }
    @Override
    public State visitString(String symbol){
        return new StateString27( getFactory(), symbol, this );
    }
    @Override
    public State visitTrue(True symbol){
        return new StateTrue27( getFactory(), symbol, this );
    }
    @Override
    public State visitFalse(False symbol){
        return new StateFalse27( getFactory(), symbol, this );
    }


    /**
     * The stack view spans two states: the identifier below and this parenthesis.
     */
    public List<Object> stack(){
        // The cast relies on the constructor having accepted only an Identifier state as prev.
        StackState<Identifier, ? extends State> prev =
            (StackState<Identifier, ? extends State>) getPrev();
        // Returns the identifier, then the left parenthesis, in source order.
        return Arrays.asList( prev.getNode(), getNode() );
    }

}
