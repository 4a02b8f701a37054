/*
 * Parser state for an opening parenthesis directly after an identifier, as in `name(`, where
 * function arguments start. Its visit methods push successor states for argument expressions, with
 * this state as their predecessor. A closing parenthesis right after the opening one becomes an
 * empty argument list before being re-dispatched. Every target except the list one matches
 * StateLPar27, so an argument parses the same way whether or not the call has an object and dot
 * before it.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar4 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    public StateLPar4(QueryFactory factory, LPar lPar, StackState<Identifier, ? extends State> stackState5) {
        super(factory, lPar, stackState5);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return
        visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is())
        .visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
        // List state 1 is used here and list state 12 after `x.name(`, which keeps the two call
        // forms apart once their arguments are complete.
        return new StateCommaSeparatedListOfExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression14(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression14(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression16(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression21(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus23(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression21(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject21(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble21(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong21(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString21(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier22(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        // The predecessor is the identifier node, so the result is [identifier, lpar], deepest
        // first.
        StackState<Identifier, ? extends State> stackState5 = (StackState<Identifier, ? extends State>) getPrev();
        
        
        
        return Arrays.asList(new Object[]{stackState5.getNode(), getNode()});
    }
}
