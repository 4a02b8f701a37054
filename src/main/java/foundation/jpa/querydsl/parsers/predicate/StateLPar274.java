/*
 * Parser state entered once an expression, a dot, an identifier and an opening parenthesis have
 * been pushed in that order, so it marks the start of an argument list such as the one in x.f(a).
 * Each visit method receives the next token or reduced nonterminal and returns a new state that
 * wraps it with this state as predecessor, so the linked states form the parse stack. A closing
 * parenthesis met here first yields a list built from no symbols, and that parenthesis is then
 * replayed on the list state. stack() reads back through three predecessors to return all four
 * symbols.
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
 * The nested type arguments encode the symbols of the three states below, which lets stack() walk
 * them without casts.
 */
public class StateLPar274 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {

    public StateLPar274(QueryRules factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }



    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // With input x.f() no argument precedes the RPar, so the list from
        // CommaSeparated.Rules.is() with no arguments becomes the argument list. The same RPar is
        // then given to the state that visitCommaSeparatedListOfExpressionOfAny returns. This
        // order matters because this state only closes the parenthesis through that list state,
        // and any UnexpectedInputException comes from that next state.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // List state 27 is the one successor that differs from StateLPar275 and StateLPar277,
        // which use 28 and 29; all other targets are shared.
        return new StateCommaSeparatedListOfExpressionOfAny27(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
    
    /**
     * Each expression level, from whole expression down to atomic, has its own successor, so an
     * argument is pushed at whichever level it was reduced to.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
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
      * Returns the symbols on the stack from the oldest to this one: expression, dot, identifier,
      * parenthesis.
      */
     public List<Object> stack(){
 		// For x.f( the three getPrev steps reach f, then the dot, then x.
 		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifierState = getPrev();
 		StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = identifierState.getPrev();
 		StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
 		
 		// Arrays.asList gives a fixed-size list, so entries can be set but not added or removed.
 		return Arrays.asList(expressionState.getNode(), dotState.getNode(), identifierState.getNode(), getNode());
}    

}
