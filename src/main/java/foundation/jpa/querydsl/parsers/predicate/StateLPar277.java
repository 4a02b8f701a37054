/*
 * Parser state at the opening parenthesis of a call written as expression, dot, identifier,
 * parenthesis, for example a.b(. It behaves like StateLPar274 and StateLPar275 except that an
 * argument list reduced here moves to StateCommaSeparatedListOfExpressionOfAny29. Each visit
 * shifts or goes to a new state linked back to this one, and a closing parenthesis met right away
 * is first turned into a list from no symbols. stack() exposes the four stacked symbols by
 * following predecessor links.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Dot;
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

/**
 * Type arguments pin down the symbol held by each of the three states below this one.
 */
public class StateLPar277 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {

    public StateLPar277(QueryRules factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }



    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // For a.b() there are no arguments, so this builds the list with CommaSeparated.Rules.is()
        // and no inputs and moves to the list state. Only then does that state take the RPar, and
        // the returned state is whatever that second step yields.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // List state 29 is specific to this class; the two sibling states go to 28 and 27.
        return new StateCommaSeparatedListOfExpressionOfAny29(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
    
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        // A whole expression and each lower precedence level lead to the same targets as in the
        // sibling states, so only the list transition separates them.
        return new StateExpressionOfAny9(getFactory(), symbol, this);
    }


    @Override
    public State visitCase(Case symbol) {
        return new StateCase9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny9(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny10(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot13(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny11(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny18(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny20(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny26(getFactory(), symbol, this);
    }

    /**
     * A leading Minus or Not starts a prefixed argument and shifts to its own state.
     */
    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus29(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny26(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        // A nested parenthesis inside the arguments moves to StateLPar48, whose predecessor is
        // then this state.
        return new StateLPar48(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier27(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$(@Named("count") Token symbol) {
        return new StateToken$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("sum") Token symbol) {
        return new StateToken$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("avg") Token symbol) {
        return new StateToken$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$26(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$26(getFactory(), symbol, this);
    }

    /**
     * Object, Double, Long, String, True and False values each shift to their own state as the
     * first symbol of an argument.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject26(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble26(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong26(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString26(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue26(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse26(getFactory(), symbol, this);
    }
     
     /**
      * Returns the four stacked symbols from oldest to newest.
      */
     public List<Object> stack(){
 		// Three getPrev calls step below this state; with a.b( they land on b, the dot and a.
 		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifierState = getPrev();
 		StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = identifierState.getPrev();
 		StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
 		
 		// The list comes from Arrays.asList, so its size is fixed at four.
 		return Arrays.asList(expressionState.getNode(), dotState.getNode(), identifierState.getNode(), getNode());
}    

}
