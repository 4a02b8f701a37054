/*
 * Parser state for an opening parenthesis that follows an expression, a dot and an identifier, as
 * in x.f( at the start of a call's arguments. Its transitions match those of StateLPar274 apart
 * from the list state: an argument list reduced here leads to
 * StateCommaSeparatedListOfExpressionOfAny28. Every visit pushes one new state over this one, so
 * the chain of predecessors is the parse stack, and stack() reads the four symbols it needs back
 * out of that chain.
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

public class StateLPar275 extends StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> {

    /**
     * The declared type of prev requires an identifier state above a dot state above an expression
     * state, which is the layout stack() depends on.
     */
    public StateLPar275(QueryRules factory, LPar node, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> prev) {
        super(factory, node, prev);
    }



    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // When RPar comes with no argument read, the list that CommaSeparated.Rules.is() builds
        // from no symbols is reduced first, and the RPar is then replayed on the resulting list
        // state. This sends x.f() down the same path as a call with arguments, and any exception
        // comes from that state.
        return visitCommaSeparatedListOfExpressionOfAny(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) {
        // Target 28 is the only transition that sets this class apart from StateLPar274 and
        // StateLPar277.
        return new StateCommaSeparatedListOfExpressionOfAny28(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) {
        // A list already known to be non-empty takes a separate path, shared with the sibling
        // states.
        return new StateCommaSeparatedNonEmptyListOfExpressionOfAny1(getFactory(), symbol, this);
    }
    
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

    /**
     * Relational, additive, multiplicative and unary results each map to a distinct state, one per
     * precedence level of the argument.
     */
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

    /**
     * Tokens tagged count, sum, avg, min and max arrive through separate visit methods, and each
     * shifts to its own state.
     */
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
      * Follows the getPrev chain three steps (identifier, then dot, then expression) and returns
      * the nodes oldest first. For x.f( that is x, the dot, f and the parenthesis, in a fixed-size
      * list from Arrays.asList.
      */
     public List<Object> stack(){
 		StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> identifierState = getPrev();
 		StackState<Dot, StackState<Expression<?>, ? extends State>> dotState = identifierState.getPrev();
 		StackState<Expression<?>, ? extends State> expressionState = dotState.getPrev();
 		
 		return Arrays.asList(expressionState.getNode(), dotState.getNode(), identifierState.getNode(), getNode());
}    

}
